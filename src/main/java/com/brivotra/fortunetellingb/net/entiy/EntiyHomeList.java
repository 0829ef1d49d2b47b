/*
 * Holds a reply whose payload is a DataBean with one list of ItemsBean, each carrying image,
 * title, content and link strings. Nesting runs three levels deep, so a reader must null-check
 * data and items before indexing, and an empty list is passed through as is.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyHomeList {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned without copying; adding or removing through getItems changes this DataBean's
         * own list.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Static nested class, so instances need no enclosing DataBean; all four fields are
         * strings with no validation.
         */
        public static class ItemsBean {

            private String image;
            private String title;
            private String content;
            private String link;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
