/*
 * Stand-in for the platform's file storage service: keeps uploaded files in a local folder
 * (setting upload.folder) and builds their URLs from a base URL (setting upload.base-url).
 */
package com.brivitra.publicmodule.domain.upload.service;

import com.brivitra.publicmodule.domain.upload.model.UploadFlie;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

@Service
public class UploadFileService {

    @Value("${upload.folder}")
    private Path folder;

    @Value("${upload.base-url}")
    private String baseUrl;

    /**
     * Stores the stream under a new key with the suffix as extension.
     */
    public UploadFlie upload(InputStream in, String suffix) {
        String key = UUID.randomUUID().toString().replace("-", "") + "." + suffix;
        try {
            Files.createDirectories(folder);
            Files.copy(in, folder.resolve(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new UploadFlie(key, getSingleUrl(key));
    }

    public String getSingleUrl(String key) {
        return baseUrl + key;
    }

    public String getMultiUrl(String keys, String separator) {
        return Arrays.stream(keys.split(separator)).map(this::getSingleUrl).collect(Collectors.joining(separator));
    }
}
