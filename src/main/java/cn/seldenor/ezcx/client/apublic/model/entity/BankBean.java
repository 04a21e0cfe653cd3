/*
 * Response model whose data holds a list of bank cards, each with an id, a name, a card value and
 * a card type string. All fields are read through getters only.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BankcardsBean> bankcards;

        public List<BankcardsBean> getBankcards() {
            return bankcards;
        }

        /**
         * One card entry; its field names keep the response's snake_case keys, so a default Gson
         * maps them by name.
         */
        public static class BankcardsBean {
            private int id;
            private String name;
            private String bank_card;
            private String bank_card_type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBank_card() {
                return bank_card;
            }

            public String getBank_card_type() {
                return bank_card_type;
            }
        }
    }
}
