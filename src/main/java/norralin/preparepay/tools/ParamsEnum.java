package norralin.preparepay.tools;

/**
 * Holds the session values the H5 pages need: the server address and token set at login, and the
 * project chosen afterwards.
 */
public enum ParamsEnum {
    INSTANCE;

    private String ip;
    private String token;
    private String projectId;

    public void setParams(String ip, String token) {
        this.ip = ip;
        this.token = token;
    }

    public String getIp() {
        return ip;
    }

    public String getToken() {
        return token;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
