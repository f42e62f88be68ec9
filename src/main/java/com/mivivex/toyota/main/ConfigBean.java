/*
 * Holds the configuration response parsed by Gson in ConfigUtils: envelope strings and a nested
 * data block with the icon index, time windows and image addresses. It also holds currentIndex, a
 * local field that is saved with the rest as JSON and restored from it. Instances are shared
 * through the static field in ConfigUtils and changed in place by ChangeIconUtils.
 */
package com.mivivex.toyota.main;

public class ConfigBean {

    private String result;
    private String status;
    private String message;
    private String time;
    private DataBean data;

    /**
     * ChangeIconUtils compares this with the wanted index; equal values mean no dialog is shown.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * The dialog's OK handler sets this to 0 or 1. onResponse copies it onto each freshly fetched
     * config, so a new response does not overwrite it while an earlier config is loaded.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    // 当前使用的图标序号
    private int currentIndex;
    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is null when the parsed JSON has no data member, so the callers in ConfigUtils and
     * ChangeIconUtils check for null first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * As a non-static inner class, each instance also holds a reference to an enclosing
     * ConfigBean.
     */
    public class DataBean {

        /**
         * Only the value 1 selects the alternative icon; 0 and any other number lead back to the
         * default alias.
         */
        private int iconIndex;
        private String launchBeginTime;
        private String launchEndTime;
        /**
         * The icon window bounds are decimal strings of epoch milliseconds, parsed by
         * ConfigUtils.isBetweenDate; an empty string counts as 0.
         */
        private String iconBeginTime;
        private String iconEndTime;
        private String url1080;
        private String url720;
        private String url480;
        private String url750;
        private String url2250;
        private String url3375;

        public void setIconIndex(int iconIndex) {
            this.iconIndex = iconIndex;
        }

        public int getIconIndex() {
            return iconIndex;
        }

        public void setLaunchBeginTime(String launchBeginTime) {
            this.launchBeginTime = launchBeginTime;
        }

        public String getLaunchBeginTime() {
            return launchBeginTime;
        }

        public void setLaunchEndTime(String launchEndTime) {
            this.launchEndTime = launchEndTime;
        }

        public String getLaunchEndTime() {
            return launchEndTime;
        }

        public void setIconBeginTime(String iconBeginTime) {
            this.iconBeginTime = iconBeginTime;
        }

        public String getIconBeginTime() {
            return iconBeginTime;
        }

        public void setIconEndTime(String iconEndTime) {
            this.iconEndTime = iconEndTime;
        }

        public String getIconEndTime() {
            return iconEndTime;
        }

        public void setUrl1080(String url1080) {
            this.url1080 = url1080;
        }

        public String getUrl1080() {
            return url1080;
        }

        public void setUrl720(String url720) {
            this.url720 = url720;
        }

        public String getUrl720() {
            return url720;
        }

        public void setUrl480(String url480) {
            this.url480 = url480;
        }

        public String getUrl480() {
            return url480;
        }

        public void setUrl750(String url750) {
            this.url750 = url750;
        }

        public String getUrl750() {
            return url750;
        }

        public void setUrl2250(String url2250) {
            this.url2250 = url2250;
        }

        public String getUrl2250() {
            return url2250;
        }

        public void setUrl3375(String url3375) {
            this.url3375 = url3375;
        }

        public String getUrl3375() {
            return url3375;
        }
    }
}
