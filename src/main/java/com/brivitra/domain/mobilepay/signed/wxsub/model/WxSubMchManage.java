package com.brivitra.domain.mobilepay.signed.wxsub.model;

import com.brivitra.promote.domain.manager.model.AgentId;
import com.brivitra.promote.domain.manager.model.ManagerId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A special sub-merchant (特约商户) applied for under a WeChat ISV, owned by an agent and one of its
 * managers.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WxSubMchManage {

    private WxSubMchManageId id;

    private Status status;

    /** kept when the stored columns are all empty, so that the form can still be filled in */
    private Contact contact = new Contact();

    private WxSubMerchantInfo wxSubMerchantInfo = new WxSubMerchantInfo();

    private Recipient recipient = new Recipient();

    /** 所属行业 */
    private String business;

    /** 客服电话 */
    private String servicePhone;

    /** 驳回原因 */
    private String rejectReason;

    private AgentId agentId;

    private ManagerId managerId;

    public void rejected(String rejectReason) {
        this.status = Status.REJECTED;
        this.rejectReason = rejectReason;
    }

    public void submitSign() {
        this.status = Status.SUBMITTED;
    }

    public void setOtherMessage(String business, String servicePhone) {
        this.business = business;
        this.servicePhone = servicePhone;
    }

    /**
     * Stored by ordinal; highName is shown to the merchant, normalName to agents and service providers.
     */
    public enum Status {
        WAIT_SUBMIT("待完善资料", "待提交"),
        SUBMITTED("审核中", "待审核"),
        REJECTED("审核未通过", "已驳回"),
        PASSED("已开通", "已通过");

        public final String highName;

        public final String normalName;

        Status(String highName, String normalName) {
            this.highName = highName;
            this.normalName = normalName;
        }

        /**
         * The status of a stored value; null when unknown.
         */
        public static Status getStatus(Byte value) {
            return value == null || value < 0 || value >= values().length ? null : values()[value];
        }
    }
}
