package com.brivitra.domain.mobilepay.signed.wxsub.model;

public interface WxSubMchManageRepository {

    /**
     * @return the sub-merchant, or null when there is none
     */
    WxSubMchManage fromId(WxSubMchManageId wxSubMchManageId);

    void update(WxSubMchManage wxSubMchManage);

    void delete(WxSubMchManageId wxSubMchManageId);
}
