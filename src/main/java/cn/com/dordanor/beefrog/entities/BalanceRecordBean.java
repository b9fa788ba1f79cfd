/*
 * Plain data holder for one balance-history line, built empty and filled through setters or by a
 * parser; money, title and date stay text, exactly as received.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 余额明细实体类
 */
public class BalanceRecordBean {
    /**
     * "1" 收入，"0" 支出
     */
    private String isIncrease;
    /**
     * Amount as text; parsing it to a number, where needed, is left to the reader.
     */
    private String money;
    private String title;
    private String date;

    public BalanceRecordBean() {
    }

    public String getIsIncrease() {
        return isIncrease;
    }

    public void setIsIncrease(String isIncrease) {
        this.isIncrease = isIncrease;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
