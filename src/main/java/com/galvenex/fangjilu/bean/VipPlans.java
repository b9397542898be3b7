package com.galvenex.fangjilu.bean;

/**
 * One purchasable VIP plan: item id, duration type and label, current and original price, an
 * isBest flag, and a mutable checked flag for the selection.
 */
public class VipPlans {
    private String itemId;
    private int durationType;
    private String durationStr;
    /**
     * Prices are boxed Doubles, so an absent price is null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double price;
    private Double orgPrice;
    private int isBest;
    private boolean checked;

    public String getItemId() {
        return itemId;
    }

    public int getDurationType() {
        return durationType;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public Double getPrice() {
        return price;
    }

    public Double getOrgPrice() {
        return orgPrice;
    }

    public int getIsBest() {
        return isBest;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
