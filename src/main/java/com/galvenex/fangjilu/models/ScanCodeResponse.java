/*
 * Scan result naming a shop and a ticket, with the ticket's voucher remark.
 */
package com.galvenex.fangjilu.models;

public class ScanCodeResponse {
    public String shopId;
    public String shopName;
    public String ticketName;
    public String voucherRemark;
}
