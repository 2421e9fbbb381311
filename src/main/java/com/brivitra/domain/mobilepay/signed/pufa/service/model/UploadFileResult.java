package com.brivitra.domain.mobilepay.signed.pufa.service.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A stored photo: its file storage key and URL.
 */
@Getter
@AllArgsConstructor
public class UploadFileResult {

    private String ossKey;

    private String url;
}
