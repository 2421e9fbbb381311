package com.brivitra.domain.mobilepay.signed.lacara.service.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An uploaded signing photo.
 */
@Getter
@AllArgsConstructor
public class UploadResult {

    /**
     * 拉卡拉文件id(media_id)
     */
    private String mediaId;

    /**
     * 对象存储系统的Id
     */
    private String ossId;

    /**
     * 照片url
     */
    private String url;
}
