/*
 * Holds a reply whose payload DataBean wraps a list of ItemsBean entries, each pairing an image
 * string, a link string and an integer type; EntiyPopup's items declare the same three fields in a
 * different order, but the two are separate types.
 */
package com.brivotra.fortunetellingb.net.entiy;

import java.util.List;

public class EntiyMingLiImage {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String image;
            private String link;
            /**
             * Primitive int, so an unset type reads 0; no set of allowed values is enforced here.
             */
            private int type;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
