/*
 * Wraps version data: VersionBean holds an Android version string with its download URL and an iOS
 * version string.
 */
package norralin.preparepay.beans;

public class VersionBeanResult extends ResultModel{


    private VersionBean data;

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }

    public static class VersionBean {
        /**
         * Version values are Strings, so comparing them needs parsing, because plain string order
         * puts "10" before "9".
         */
        private String AndrodVerion;
        private String AndrodUrl;
        private String IosVersion;

        public String getAndrodVerion() {
            return AndrodVerion;
        }

        public void setAndrodVerion(String AndrodVerion) {
            this.AndrodVerion = AndrodVerion;
        }

        public String getAndrodUrl() {
            return AndrodUrl;
        }

        public void setAndrodUrl(String AndrodUrl) {
            this.AndrodUrl = AndrodUrl;
        }

        public String getIosVersion() {
            return IosVersion;
        }

        public void setIosVersion(String IosVersion) {
            this.IosVersion = IosVersion;
        }
    }
}
