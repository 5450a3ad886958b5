/*
 * Carries a building list reply: the data list on top of what ResultModel holds, with each row
 * giving id, text and data1 as strings through plain getters and setters.
 */
package norralin.preparepay.ui;

import norralin.preparepay.beans.ResultModel;

import java.util.List;

/**
 * All buildings of the project for the pickers (AppAllQueryBuildding): id and display text.
 */
public class BuildingListResult extends ResultModel {

    private List<BuildingRowsBean> data;

    /**
     * Returns the stored list itself, or null until setData or parsing fills it.
     */
    public List<BuildingRowsBean> getData() {
        return data;
    }

    public void setData(List<BuildingRowsBean> data) {
        this.data = data;
    }

    public static class BuildingRowsBean {
        private String id;
        private String text;
        private String data1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getData1() {
            return data1;
        }

        public void setData1(String data1) {
            this.data1 = data1;
        }
    }
}
