/*
 * Deletes special sub-merchants and decides whether a manager may act on one by loading the
 * records through the two repositories and comparing owner ids. The agent check passes when the
 * manager's agent owns the sub-merchant; the manager check passes when the manager owns it
 * directly. A missing sub-merchant, or a manager that comes back null, gives false instead of an
 * exception.
 */
package com.brivitra.domain.mobilepay.signed.wxsub.service;

import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManage;
import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManageId;
import com.brivitra.domain.mobilepay.signed.wxsub.model.WxSubMchManageRepository;
import com.brivitra.promote.domain.manager.model.Manager;
import com.brivitra.promote.domain.manager.model.ManagerId;
import com.brivitra.promote.domain.manager.model.ManagerRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;

/**
 * Deletion of special sub-merchants and who may see them.
 */
@Service
public class WxSubMchManagerDomainService {

    @Autowired
    private WxSubMchManageRepository wxSubMchManageRepository;

    @Autowired
    private ManagerRepository managerRepository;

    public void deleteWxSubMchManage(Long id) {
        // Wraps the raw id and deletes at once, with no load and no ownership check in this
        // method.
        wxSubMchManageRepository.delete(new WxSubMchManageId(id));
    }

    /**
     * @return true when the sub-merchant belongs to the manager's agent
     */
    public Boolean checkWxSubAuthorityForAgent(Long managerId, Long subMchManageId) {
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(subMchManageId));
        // The agent id null check is needed because Objects.equals(null, null) is true, so a
        // manager without an agent would otherwise match a sub-merchant without one.
        return manager != null && wxSubMchManage != null && manager.getAgentId() != null
                && Objects.equals(manager.getAgentId(), wxSubMchManage.getAgentId());
    }

    /**
     * @return true when the sub-merchant belongs to the manager (service provider)
     */
    public Boolean checkWxSubAuthorityForManager(Long managerId, Long subMchManageId) {
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(subMchManageId));
        // Compares through ManagerId.equals; a sub-merchant with no manager id gives false, since
        // equals with null is false under its contract.
        return wxSubMchManage != null && Objects.equals(new ManagerId(managerId), wxSubMchManage.getManagerId());
    }
}
