package com.brivitra.mobilepay.example;

import com.alibaba.fastjson.JSON;
import com.brivitra.domain.mobilepay.signed.SignedType;
import com.brivitra.mobilepay.MobilePayApplication;
import com.brivitra.mobilepay.query.CategoryQuery;
import com.brivitra.mobilepay.query.SignedRegionQuery;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts the module against the local MariaDB and prints the Bestpay signing regions with their
 * branch offices, and the full name of a Bestpay category path.
 */
public class LookupExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(MobilePayApplication.class, args)) {
            SignedRegionQuery signedRegionQuery = context.getBean(SignedRegionQuery.class);
            CategoryQuery categoryQuery = context.getBean(CategoryQuery.class);
            System.out.println("Bestpay regions with branch offices:");
            System.out.println(JSON.toJSONString(signedRegionQuery.queryListWithOfficeByType(SignedType.BEST.value), true));
            System.out.println("Category 100,101,10101: " + categoryQuery.queryFullName("100,101,10101", SignedType.BEST.value));
        }
    }
}
