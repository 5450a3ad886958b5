/*
 * Holds the reply to a product-list request. ResultModel supplies status and msg, and data carries
 * the products as ProductBean rows, each a plain holder of five text fields.
 */
package norralin.preparepay.acts.lz_test;

import norralin.preparepay.beans.ResultModel;

import java.util.List;

/**
 * One page of products (GetProducts).
 */
public class ProductListResult extends ResultModel {

    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<ProductBean> data;

    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing ProductListResult. Every field is a
     * String, including the id, and stays null until its setter runs.
     */
    public static class ProductBean {
        private String id;
        private String product_name;
        private String product_type;
        private String product_oldid;
        private String product_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getProduct_oldid() {
            return product_oldid;
        }

        public void setProduct_oldid(String product_oldid) {
            this.product_oldid = product_oldid;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }
    }
}
