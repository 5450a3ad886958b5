/*
 * Wraps a login reply in which data carries LoginSuccess, a Message, an int Result and FrontUser
 * as a UserBean.
 */
package norralin.preparepay.beans;

public class UserInfoResult extends ResultModel {


    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * LoginSuccess reads false and Result reads 0 when never set, and nothing links
         * LoginSuccess to FrontUser, so FrontUser can be null even when LoginSuccess is true.
         */
        private boolean LoginSuccess;
        private String Message;
        private int Result;
        private UserBean FrontUser;

        public boolean isLoginSuccess() {
            return LoginSuccess;
        }

        public void setLoginSuccess(boolean LoginSuccess) {
            this.LoginSuccess = LoginSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public UserBean getFrontUser() {
            return FrontUser;
        }

        public void setFrontUser(UserBean FrontUser) {
            this.FrontUser = FrontUser;
        }


    }
}
