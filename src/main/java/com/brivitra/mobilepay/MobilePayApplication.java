package com.brivitra.mobilepay;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the module's beans: application services, queries, repositories (MyBatis mappers),
 * domain services and the stand-ins of stubs/.
 */
@SpringBootApplication(scanBasePackages = "com.brivitra")
@MapperScan({"com.brivitra.**.dao", "com.brivitra.**.dal.mapper", "com.brivitra.**.model",
        "com.brivitra.merchant.domain.service", "com.brivitra.configure.query"})
public class MobilePayApplication {

    public static void main(String[] args) {
        SpringApplication.run(MobilePayApplication.class, args);
    }
}
