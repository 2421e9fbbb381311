/*
 * Pairs one uploaded image with the type code of the document it shows; it has no paging fields.
 */
package com.brivitra.mobilepay.query.condition;

import lombok.Data;
import org.springframework.web.multipart.MultipartFile;

@Data
public class PictureDiscernCondition {

    /**
     * 图片
     */
    private MultipartFile file;

    /**
     * 1身份证正面, 2身份证背面, 3银行卡, 4营业执照
     */
    private String type;
}
