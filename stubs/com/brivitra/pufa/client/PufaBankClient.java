/*
 * Stand-in for Pufa bank (浦发): the Swiftpass gateway of the direct flow and the bank's merchant API
 * of the indirect flow, client and server in one, in process; no address is reached, the address a
 * call names is kept with the application. Keeps the pictures and merchant applications it is sent,
 * assigns the bank's merchant number and answers from what it holds; review is its back office.
 */
package com.brivitra.pufa.client;

import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@Component
public class PufaBankClient {

    private static final List<String> REQUIRED = List.of("name", "merchantShortName", "industrId", "accountCode", "accountName", "bankId");

    private final AtomicLong sequence = new AtomicLong(100000);

    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    private final Map<String, Map<String, Object>> merchants = new ConcurrentHashMap<>();

    /**
     * Keeps a picture; answers its id at the bank.
     */
    public String uploadPicture(String kind, byte[] bytes) {
        String pictureId = kind + "-" + sequence.incrementAndGet();
        pictures.put(pictureId, bytes.clone());
        return pictureId;
    }

    /**
     * Takes a merchant application sent to address, signed with key when one is given. Answers
     * mchId, the merchant number assigned, or errMsg when a required field or the licence picture
     * is missing.
     */
    public Map<String, String> submit(String address, String partner, String key, Map<String, Object> merchant) {
        for (String field : REQUIRED) {
            if (merchant.get(field) == null || merchant.get(field).toString().isBlank()) {
                return Map.of("errMsg", "缺少必填信息: " + field);
            }
        }
        if (!pictures.containsKey(String.valueOf(merchant.get("licensePhoto")))) {
            return Map.of("errMsg", "营业执照照片未上传");
        }
        Map<String, Object> application = new HashMap<>(merchant);
        application.put("address", address);
        application.put("partner", partner);
        if (key != null) {
            String signText = new TreeMap<>(merchant).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                    .collect(Collectors.joining("&")) + "&key=" + key;
            application.put("sign", DigestUtils.md5DigestAsHex(signText.getBytes(StandardCharsets.UTF_8)).toUpperCase());
        }
        String mchId = String.valueOf(sequence.incrementAndGet());
        application.put("mchId", mchId);
        application.put("status", "审核中");
        merchants.put(mchId, application);
        return Map.of("mchId", mchId);
    }

    /**
     * The bank's back office: sets the review outcome of the application of mchId; answers the
     * application as held.
     */
    public Map<String, Object> review(String mchId, boolean passed, String errMsg) {
        Map<String, Object> application = merchants.get(mchId);
        if (application == null) {
            throw new IllegalArgumentException("商户不存在: " + mchId);
        }
        application.put("status", passed ? "审核通过" : "审核未通过");
        application.put("errMsg", errMsg);
        return new HashMap<>(application);
    }
}
