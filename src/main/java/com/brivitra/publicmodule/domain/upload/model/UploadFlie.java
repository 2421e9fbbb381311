package com.brivitra.publicmodule.domain.upload.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A stored file: its storage key (link) and a URL a browser can open (previewLink).
 */
@Getter
@AllArgsConstructor
public class UploadFlie {

    private String link;

    private String previewLink;
}
