/*
 * Gson model of the ad server's answer: data holds the ad's media and download links plus the
 * click and expose callback strings.
 */
package com.zalratec.vmnovel.jumeng;

public class JMSDKBean {
    /**
     * Filled by Gson through the field names, which must match the JSON keys; a new instance has
     * null data.
     */
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private Ads ads;
        private Callback callback;

        public Ads getAds() { return ads; }
        public Callback getCallback() { return callback; }
    }

    public static class Ads {
        private String video_url, image_url, download_page_url, android_download_url;
        /**
         * 0 when the key is absent.
         */
        private int download_type;

        public String getVideo_url() { return video_url; }
        public String getImage_url() { return image_url; }
        public String getDownload_page_url() { return download_page_url; }
        public int getDownload_type() { return download_type; }
        public String getAndroid_download_url() { return android_download_url; }
    }

    public static class Callback {
        private String click, expose;

        public String getClick() { return click; }
        public String getExpose() { return expose; }
    }
}
