/*
 * Turns an uploaded photo into recognized fields. imageDiscern stores the file through
 * UploadFileService, then posts its Base64 content and image type as JSON to the recognition
 * endpoint at host. When the reply reports success, analyzeJSON maps its data into a
 * PictureDiscernDTO according to the image type. The stored link and preview link are set on the
 * result in either case.
 */
package com.brivitra.mobilepay.query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.HttpUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.mobilepay.query.condition.PictureDiscernCondition;
import com.brivitra.mobilepay.query.dto.PictureDiscernDTO;
import com.brivitra.publicmodule.domain.upload.model.UploadFlie;
import com.brivitra.publicmodule.domain.upload.service.UploadFileService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 拍照识别图片转换
 *
 */
@Service
public class AIQuery {

    private static final Logger log = LoggerFactory.getLogger(AIQuery.class);

    private final UploadFileService uploadFileService;

    public AIQuery(UploadFileService uploadFileService) {
        this.uploadFileService = uploadFileService;
    }

    /**
     * Endpoint URL taken from the ai.ocr.host property; the recognition request in imageDiscern is
     * posted here.
     */
    @Value("${ai.ocr.host}") String host;

    public PictureDiscernDTO imageDiscern(PictureDiscernCondition condition){
        //return PictureDiscernDTO的对象为返回值
        PictureDiscernDTO dto = new PictureDiscernDTO();
        try {
            //上传文件（返回照片链接）
            InputStream inputStream = condition.getFile().getInputStream();
            // The upload is read three ways: as a stream for storage, as its full bytes for the
            // Base64 payload, and by its original name for the suffix.
            byte[] file = condition.getFile().getBytes();
            String filename = condition.getFile().getOriginalFilename();
            // Storage runs before recognition, so the file is kept even when the recognition reply
            // reports failure.
            UploadFlie uploadFlie = uploadFile(inputStream,file,filename);

            //上传图片Base64
            JSONObject json = new JSONObject();
            json.put("image",base64Encoder(file));
            // imgType is sent unchanged and later parsed with Integer.valueOf, so it must be a
            // numeric string such as "3"; a non-numeric value throws NumberFormatException, which
            // the IOException handler does not catch.
            json.put("imgType",condition.getType());

            String paramsStr = json.toJSONString();

            //调用识别接口（返回照片识别信息）
            JSONObject jsonobject = JSONObject.parseObject(HttpUtils.post(host,paramsStr));

            //赋值给dto并返回
            if (jsonobject.getBoolean("success")){
                // A reply is parsed only when success is true; otherwise the empty DTO created
                // above is kept, and the caller gets the links but no recognized fields.
                dto = analyzeJSON(jsonobject.getString("data"),condition.getType());
            }
            //上传链接传给dto
            dto.setLink(uploadFlie.getLink());
            dto.setPreviewLink(uploadFlie.getPreviewLink());
            return dto;
        } catch (IOException e) {
            log.error(e.getMessage());
            throw new BaseException("", "上传失败: IOException");
        }
    }

    /**
     * 上传文件
     */
    public UploadFlie uploadFile(InputStream is, byte[] file, String filename) {
        Validate.notNull(filename, "文件不能为空");
        // The suffix is the text after the last dot, so "card.front.jpg" gives "jpg"; for a name
        // with no dot, lastIndexOf returns -1, the start index becomes 0 and the whole name is
        // used.
        String suffix = filename.substring(filename.lastIndexOf(".") + 1);
        return uploadFileService.upload(is, suffix);
    }

    /**
     *  解析识别结果JSON，直接拿值
     *  imgType: 1身份证正面, 2身份证背面, 3银行卡, 4营业执照
     */
    private PictureDiscernDTO analyzeJSON(String data, String imgType) {

        PictureDiscernDTO dto = new PictureDiscernDTO();

        // data arrives as a JSON string inside the reply, so it is parsed a second time; each key
        // read for the chosen type must be present, because its value is converted with toString.
        JSONObject jsonObject = JSON.parseObject(data);
        int type = Integer.valueOf(imgType);
        switch (type){
            case 3 :
                dto.setBankCardNumber(jsonObject.get("银行卡号").toString());
                break;
            case 2:
                String time = jsonObject.get("有效期限").toString();
                // The validity period is split on "-" and the dots in each half become dashes, so
                // "YYYY.MM.DD-YYYY.MM.DD" gives start "YYYY-MM-DD" and end "YYYY-MM-DD"; the text
                // must contain a dash for index 1 to exist.
                String[] timeArray = time.split("-");
                dto.setCertificatesStartTime(timeArray[0].replace(".", "-"));
                dto.setCertificatesEndTime(timeArray[1].replace(".", "-"));
                dto.setIssuingAuthority(jsonObject.get("签发机关").toString());
                break;
            case 1:
                dto.setName(jsonObject.get("姓名").toString());
                dto.setEthnic(jsonObject.get("民族").toString());
                dto.setAddress(jsonObject.get("住址").toString());
                dto.setIdNumber(jsonObject.get("公民身份号码").toString());
                dto.setSex(jsonObject.get("性别").toString());
                dto.setBirthday(jsonObject.get("出生").toString());
                break;
            case 4:
                String businessTerm = jsonObject.get("营业期限").toString();
                // The business term is split on "至", so "A至B" sets start A and end B as they
                // stand, with no reformatting.
                String[] businessTermArray = businessTerm.split("至");
                dto.setCompanyTaxNo(jsonObject.get("纳税人识别号").toString());
                dto.setCompanyType(jsonObject.get("公司类型").toString());
                dto.setCompanyName(jsonObject.get("公司名称").toString());
                dto.setBusinessLicenseStartTime(businessTermArray[0]);
                dto.setBusinessLicenseEndTime(businessTermArray[1]);
                dto.setEstablishTime(jsonObject.get("注册时间").toString());
                dto.setCompanyAddress(jsonObject.get("注册地址").toString());
                dto.setBusinessScope(jsonObject.get("经营范围").toString());
                break;
            // Any other type returns the DTO with no fields set.
            default:
                break;
        }

        return dto;
    }

    /**
     * Uses the basic Base64 encoder, so the output carries no line breaks.
     */
    private String base64Encoder(byte[] file) {
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(file);
    }

}
