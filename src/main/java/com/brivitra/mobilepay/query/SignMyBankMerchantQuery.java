/*
 * Assembles the signing form data for one merchant on this channel, reads its audit reject
 * messages, and pages the merchant list. getMerchantDetailByMerchantId loads the
 * SignMyBankMerchant aggregate, then fills three step sections of SignMyBankMerchantInfoDTO in
 * order. Along the way it resolves category and region codes into readable names through
 * CategoryQuery and SignedRegionQuery, and adds the WeChat channel record from its own repository.
 * Fee defaults and limits are read once from properties and shared by every call; a merchant with
 * no record yet gets only these. Reject reasons come from SignAuditMsgQuery, filtered by merchant
 * and a fixed pay channel id.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.domain.constant.PayChannelConstant;
import com.brivitra.domain.mobilepay.signed.mybank.model.DealType;
import com.brivitra.domain.mobilepay.signed.mybank.model.MerchantType;
import com.brivitra.domain.mobilepay.signed.mybank.model.MyBankServiceFee;
import com.brivitra.domain.mobilepay.signed.mybank.model.SettleMode;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchant;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantId;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankMerchantRepository;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankWechatChannel;
import com.brivitra.domain.mobilepay.signed.mybank.model.SignMyBankWechatChannelRepository;
import com.brivitra.merchant.domain.model.MerchantId;
import com.brivitra.mobilepay.dal.mapper.SignMyBankMerchantDalMapper;
import com.brivitra.mobilepay.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.mobilepay.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.mobilepay.query.dto.SignAuditMsgListDTO;
import com.brivitra.mobilepay.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.mobilepay.query.dto.SignMyBankMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SignMyBankMerchantQuery {

    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantQuery.class);

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    /**
     * Supplies the audit messages behind both reject-reason methods.
     */
    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;

    @Autowired
    private CategoryQuery categoryQuery;

    @Autowired
    private SignedRegionQuery signedRegionQuery;

    @Autowired
    private SignMyBankMerchantDalMapper signMyBankMerchantDalMapper;

    /**
     * Holds the WeChat channel record, which is stored apart from the merchant aggregate.
     */
    @Autowired
    private SignMyBankWechatChannelRepository signMyBankWechatChannelRepository;

    /**
     * 网商默认费率
     */
    @Value("${mybank.fee.default:}")
    private BigDecimal mybankDefaultFeeValue;

    /**
     * 网商费率范围
     */
    @Value("${mybank.fee.lowlimit:}")
    private String mybankFeeLowlimit;
    /**
     * Both limits are kept as raw strings and copied into the response unchanged; an empty
     * property yields empty text.
     */
    @Value("${mybank.fee.toplimit:}")
    private String mybankFeeToplimit;


    /**
     * 根据商户ID查询商户资料
     *
     * @param merchantId 商户Id
     * @return SignMyBankMerchantInfoDTO
     */
    public SignMyBankMerchantInfoDTO getMerchantDetailByMerchantId(Long merchantId){
        Objects.requireNonNull(merchantId);
        SignMyBankMerchantInfoDTO infoDTO = new SignMyBankMerchantInfoDTO();
        // Built before the lookup so new merchants get it too; limits "0.2" and "0.6" give
        // "0.2%-0.6%", and empty properties give "%-%".
        infoDTO.setFeeRange(mybankFeeLowlimit + "%-" + mybankFeeToplimit + "%");

        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
        // A merchant with no record gets only the fee range and the default T1 fees, with no id,
        // status or other sections.
        if(merchant == null){
            // SecondStepInfo is an inner class, so it is created through the outer infoDTO
            // instance.
            SignMyBankMerchantInfoDTO.SecondStepInfo secondStepInfo = infoDTO.new SecondStepInfo();
            if (mybankDefaultFeeValue != null) {
                secondStepInfo.setAliT1Fee(mybankDefaultFeeValue.toString());
                secondStepInfo.setWxT1Fee(mybankDefaultFeeValue.toString());
            }
            infoDTO.setSecondStepInfo(secondStepInfo);
            return infoDTO;
        }
        // getId() returns the record's own id wrapper, whose value is the record id, not
        // merchantId.
        infoDTO.setId(merchant.getId().getId());
        infoDTO.setMerchantId(merchantId);
        infoDTO.setSignStatus(merchant.getSignStatus().code);

        // Created even when merchant info is missing, so the first step is always present, only
        // empty.
        SignMyBankMerchantInfoDTO.FirstStepInfo firstStepInfo = infoDTO.new FirstStepInfo();
        // 第一步信息
        if(merchant.getMerchantInfo() != null){
            // merchantType and dealType are excluded because the domain holds enums and the DTO
            // takes their codes, set just below.
            BeanUtils.copyProperties(merchant.getMerchantInfo(), firstStepInfo, new String[]{"merchantType","dealType"});
            // Copied second, so any property name shared with merchant info ends up with the
            // principal detail's value.
            BeanUtils.copyProperties(merchant.getMerchantInfo().getPrincipalDetail(), firstStepInfo);
            MerchantType merchantType = merchant.getMerchantInfo().getMerchantType();
            firstStepInfo.setMerchantType(merchantType==null ? null : merchantType.code);
            DealType dealType = merchant.getMerchantInfo().getDealType();
            firstStepInfo.setDealType(dealType==null ? null : dealType.code);
            // MCCtext
            if (merchant.getMerchantInfo().getMcc() != null) {
                // The text is fetched only when an MCC is present, and the argument 6 is passed
                // through as is.
                firstStepInfo.setMccText(categoryQuery.queryFullName(merchant.getMerchantInfo().getMcc(), 6));
            }
            // 地址
            if (merchant.getMerchantInfo().getProvince() != null &&
                    merchant.getMerchantInfo().getCity() != null &&
                    merchant.getMerchantInfo().getDistrict() != null) {
                // Province, city and district are joined with commas, e.g. "p,c,d", and the name
                // is looked up only when all three are non-null.
                String addressFullValue = merchant.getMerchantInfo().getProvince() + "," +
                        merchant.getMerchantInfo().getCity() + "," +
                        merchant.getMerchantInfo().getDistrict();
                firstStepInfo.setAddressCodeText(signedRegionQuery.queryFullName(addressFullValue, 5));
            }

        }
        infoDTO.setFirstStepInfo(firstStepInfo);

        SignMyBankMerchantInfoDTO.SecondStepInfo secondStepInfo = infoDTO.new SecondStepInfo();
        // 第二步信息
        secondStepInfo.setFeeLowLimit(mybankFeeLowlimit);
        // The limits go into the second step whether or not an account exists.
        secondStepInfo.setFeeTopLimit(mybankFeeToplimit);
        if (merchant.getMerchantAccount() != null) {
            // settleMode is excluded because the DTO takes the enum's code, set next.
            BeanUtils.copyProperties(merchant.getMerchantAccount(), secondStepInfo, new String[]{"settleMode"});
            SettleMode settleMode = merchant.getMerchantAccount().getSettleMode();
            secondStepInfo.setSettleMode(settleMode == null ? null : settleMode.code);
            // 开户行地址
            if (merchant.getMerchantAccount().getBranchProvince() != null &&
                    merchant.getMerchantAccount().getBranchCity() != null) {
                // Only province and city are joined here, e.g. "p,c", and both must be non-null.
                String addressFullValue = merchant.getMerchantAccount().getBranchProvince() + "," +
                        merchant.getMerchantAccount().getBranchCity();
                secondStepInfo.setBranchAddressText(signedRegionQuery.queryFullName(addressFullValue, 5));
            }
        }
        // A null or empty fee list falls through to the defaults in the else branch.
        if (merchant.getServiceFees() != null && merchant.getServiceFees().size() > 0) {
            merchant.getServiceFees().forEach(serviceFee -> {
                // An entry with no value uses the configured default; e.g. an ALIPAY T1 entry with
                // a null value and a default of 0.38 sets aliT1Fee to "0.38". If both are null the
                // entry is skipped.
                BigDecimal feeValue = Optional.ofNullable(serviceFee.getFeeValue()).orElse(mybankDefaultFeeValue);
                if (feeValue != null) {
                    // Only T1 entries of the two channels are shown; other channel and fee type
                    // pairs are ignored, and a later matching entry overwrites an earlier one.
                    if (serviceFee.getChannelType() == MyBankServiceFee.ChannelType.ALIPAY
                            && serviceFee.getFeeType() == MyBankServiceFee.FeeType.T1) {
                        secondStepInfo.setAliT1Fee(feeValue.toString());
                    }
                    if (serviceFee.getChannelType() == MyBankServiceFee.ChannelType.WECHAT
                            && serviceFee.getFeeType() == MyBankServiceFee.FeeType.T1) {
                        secondStepInfo.setWxT1Fee(feeValue.toString());
                    }
                }
            });
        } else {
            // With no default configured, both fee fields stay unset.
            if (mybankDefaultFeeValue != null) {
                secondStepInfo.setAliT1Fee(mybankDefaultFeeValue.toString());
                secondStepInfo.setWxT1Fee(mybankDefaultFeeValue.toString());
            }
        }
        infoDTO.setSecondStepInfo(secondStepInfo);

        SignMyBankMerchantInfoDTO.ThirdStepInfo thirdStepInfo = infoDTO.new ThirdStepInfo();
        // 第三步信息
        if(merchant.getMerchantPhoto() != null) {
            // Without photo data the third step stays empty but present.
            BeanUtils.copyProperties(merchant.getMerchantPhoto(), thirdStepInfo);
        }
        infoDTO.setThirdStepInfo(thirdStepInfo);

        // Looked up by the domain MerchantId in a separate repository; when there is no record the
        // WeChat section stays unset.
        SignMyBankWechatChannel wechatChannel = signMyBankWechatChannelRepository.fromMerchantId(new MerchantId(merchantId));
        if (wechatChannel != null) {
            SignMyBankMerchantInfoDTO.WechatChannel infoWechatChannel = infoDTO.new WechatChannel();
            infoWechatChannel.setChannelId(wechatChannel.getChannelId());
            infoWechatChannel.setWechatMerchId(wechatChannel.getWechatMerchId());
            // The status is sent as the enum's name field, not as a code.
            infoWechatChannel.setStatus(wechatChannel.getStatus().name);
            infoDTO.setWechatChannel(infoWechatChannel);
        }
        // 是否同意协议
        infoDTO.setAgreed(merchant.getAgreed());
        return infoDTO;
    }

    /**
     * Returns every audit message for the merchant and the fixed pay channel id, in the order the
     * query gives.
     */
    public List<SignAuditMsgListDTO> listRejectReason(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        // 网商支付渠道
        condition.setPayChannelId(PayChannelConstant.MY_BANK.longValue());
        // 返回审核信息至商户
        return signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
    }

    /**
     * Same merchant and pay channel filter as listRejectReason, but keeps only the first message.
     */
    public SignAuditMsgListDTO getRejectReason(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        // 网商支付渠道
        condition.setPayChannelId(PayChannelConstant.MY_BANK.longValue());
        // 返回审核信息至商户
        List<SignAuditMsgListDTO> list = signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
        // With no messages an empty DTO is returned instead of null.
        SignAuditMsgListDTO dto = new SignAuditMsgListDTO();
        if(list.size() > 0){
            dto = list.get(0);
        }
        return dto;
    }



    public PagingResult<SignMyBankMerchantListDTO> listMyBankMerchant(SignMyBankMerchantQueryCondition condition) {
        PagingResult<SignMyBankMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        // The page query runs only when the count is positive; otherwise items is an empty list
        // and total is 0.
        int total = signMyBankMerchantDalMapper.countMyBankMerchant(condition);
        List<SignMyBankMerchantListDTO> merchantListDtos = new ArrayList<>();
        if(total>0){
            merchantListDtos = signMyBankMerchantDalMapper.listMyBankMerchant(condition);
        }
        pagingResult.setItems(merchantListDtos);
        pagingResult.setTotal(total);
        return pagingResult;
    }

}
