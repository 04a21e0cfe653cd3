/*
 * Holds transaction record data in two layers. The outer class extends BaseBean and wraps one
 * DataBean, which carries summary values for the account, such as balance text and bank card
 * fields, plus a list of AccountsBean entries, each with its own amount, balance text, ids and
 * codes. Nothing here computes or checks a value: each getter returns its field and each setter
 * replaces it, so int fields read 0 and object fields read null until set. None of these classes
 * implements Serializable, unlike the UserEntry classes.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class TransactionRecordBean extends BaseBean{

    /**
     * Null until setData is called, so getData().getAccounts() and similar chains throw
     * NullPointerException on a record whose data was never filled.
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
         * Null rather than empty when never set, so loops over getAccounts() need a null check
         * first.
         */
        private List<AccountsBean> accounts;
        /**
         * accruing_amounts, balance and put_balance are text, not numbers; any sum or comparison
         * needs the caller to parse them, and a null or non-numeric value fails at that parse, not
         * here.
         */
        private String accruing_amounts;
        private int autonym;
        private String balance;
        private String bank_card;
        private int bank_card_id;
        private int bank_card_num;
        private String bank_card_type;
        /**
         * count, more and total are separate ints with no link to accounts; nothing here keeps
         * count equal to accounts.size(), so they can disagree.
         */
        private int count;
        private int coupon_num;
        private int more;
        private String put_balance;
        private int total;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public String getAccruing_amounts() {
            return accruing_amounts;
        }

        public int getAutonym() {
            return autonym;
        }

        public String getBalance() {
            return balance;
        }

        public String getBank_card() {
            return bank_card;
        }

        public int getBank_card_id() {
            return bank_card_id;
        }

        public int getBank_card_num() {
            return bank_card_num;
        }

        public String getBank_card_type() {
            return bank_card_type;
        }

        public int getCount() {
            return count;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public int getMore() {
            return more;
        }

        public String getPut_balance() {
            return put_balance;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the list reference as given without copying, so later changes to the caller's
         * list show through getAccounts, and the reverse.
         */
        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        public void setAccruing_amounts(String accruing_amounts) {
            this.accruing_amounts = accruing_amounts;
        }

        public void setAutonym(int autonym) {
            this.autonym = autonym;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public void setBank_card_id(int bank_card_id) {
            this.bank_card_id = bank_card_id;
        }

        public void setBank_card_num(int bank_card_num) {
            this.bank_card_num = bank_card_num;
        }

        public void setBank_card_type(String bank_card_type) {
            this.bank_card_type = bank_card_type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setPut_balance(String put_balance) {
            this.put_balance = put_balance;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the accounts list; amount and current_balance are strings, while id,
         * pay_code, state and type are ints that read 0 when unset, which cannot be told apart
         * from a real 0.
         */
        public static class AccountsBean {
            private String amount;
            //交易时间
            private int created_at;
            private String current_balance;
            private String details;
            private int id;
            /**
             * order_sn is text, so leading zeros or letters in it are kept exactly as given.
             */
            private String order_sn;
            private int pay_code;
            private int state;
            private String title;
            private int type;

            public String getAmount() {
                return amount;
            }

            /**
             * created_at is an int, so it holds values only up to 2147483647; the wider long range
             * used for the time fields of UserEntry's OrderModeBean is not available here.
             */
            public int getCreated_at() {
                return created_at;
            }

            public String getCurrent_balance() {
                return current_balance;
            }

            public String getDetails() {
                return details;
            }

            public int getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getPay_code() {
                return pay_code;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public void setCurrent_balance(String current_balance) {
                this.current_balance = current_balance;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPay_code(int pay_code) {
                this.pay_code = pay_code;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
