/*
 * Button callbacks for IconDialog; cancelling does nothing unless onCancel is overridden.
 */
package com.mivivex.toyota.main;

public interface  IconDialogListener{
    void onOK();

    default void onCancel(){}
}
