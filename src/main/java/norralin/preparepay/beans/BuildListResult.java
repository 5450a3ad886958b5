package norralin.preparepay.beans;

import java.util.List;

/**
 * The flat building/gateway tree (AppTree): a bean with an empty pId is a building, the others
 * are its gateways. pName and childBeen are filled on the client.
 */
public class BuildListResult extends ResultModel {

    private List<BuildBean> data;

    public List<BuildBean> getData() {
        return data;
    }

    public void setData(List<BuildBean> data) {
        this.data = data;
    }

    public static class BuildBean {
        private String id;
        private String pId;
        private String name;
        private String pName;
        private List<BuildBean> childBeen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getpName() {
            return pName;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        public List<BuildBean> getChildBeen() {
            return childBeen;
        }

        public void setChildBeen(List<BuildBean> childBeen) {
            this.childBeen = childBeen;
        }
    }
}
