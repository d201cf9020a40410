package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding the user's bank cards and the bound Alipay account. BankBean and AliBean are
 * Serializable because they are passed to the edit screens under "dataBean".
 */
public class BanksBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no bank array.
         */
        private List<BankBean> bank;
        private AliBean ali;

        public List<BankBean> getBank() {
            return bank;
        }

        public void setBank(List<BankBean> bank) {
            this.bank = bank;
        }

        public AliBean getAli() {
            return ali;
        }

        public void setAli(AliBean ali) {
            this.ali = ali;
        }

        public static class BankBean implements Serializable {

            private int card_id;
            /**
             * The card holder's name.
             */
            private String name;
            /**
             * The bank's name.
             */
            private String bank;
            /**
             * The card number.
             */
            private String code;
            /**
             * Only kept on the phone, by the card picker.
             */
            private transient boolean selected;

            public int getCard_id() {
                return card_id;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * selected is transient, so it is dropped when a card is serialized and Gson skips it
             * too. A card passed to an edit screen therefore arrives unselected.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class AliBean implements Serializable {

            /**
             * The Alipay account, "" when none is bound.
             */
            private String ali_code;

            /**
             * Returns "" when no account is bound but null when the key is missing, so test for
             * both.
             */
            public String getAli_code() {
                return ali_code;
            }

            public void setAli_code(String ali_code) {
                this.ali_code = ali_code;
            }
        }
    }
}
