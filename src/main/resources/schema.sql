-- Tables of the mobilepay module (MariaDB). A table is its row class's name without "In", in snake_case.

CREATE TABLE IF NOT EXISTS agent (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    parent_id BIGINT NULL COMMENT '上级代理商, NULL = 一级代理商',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS agent_manager (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    agent_id BIGINT NULL,
    name VARCHAR(100) NOT NULL,
    role_code VARCHAR(10) NULL COMMENT '0001 = 审核员',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    agent_id BIGINT NULL,
    manager_id BIGINT NULL,
    open_id VARCHAR(64) NULL,
    sub_mch_id VARCHAR(32) NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS pay_channel (
    id INT PRIMARY KEY,
    name VARCHAR(50) NOT NULL
);

-- what each pay channel can serve: pay type and pay entry (PayEntry code)
CREATE TABLE IF NOT EXISTS pay_channel_entry (
    pay_channel_id INT NOT NULL,
    pay_type TINYINT NOT NULL,
    pay_entry TINYINT NOT NULL,
    PRIMARY KEY (pay_channel_id, pay_type, pay_entry)
);

CREATE TABLE IF NOT EXISTS pay_merchant_channel (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    pay_channel_id INT NOT NULL,
    status TINYINT NOT NULL COMMENT '0 未签约, 1 已签约',
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL,
    UNIQUE KEY uk_merchant_channel (merchant_id, pay_channel_id)
);

CREATE TABLE IF NOT EXISTS pay_merchant_conf (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    pay_type TINYINT NOT NULL,
    pay_entry TINYINT NOT NULL,
    pay_channel_id INT NOT NULL,
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL,
    UNIQUE KEY uk_merchant_entry (merchant_id, pay_type, pay_entry)
);

CREATE TABLE IF NOT EXISTS message (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    sender_id BIGINT NULL,
    receiver_id BIGINT NULL,
    content VARCHAR(500) NOT NULL,
    status TINYINT NOT NULL COMMENT '0 未读, 1 已读',
    create_time DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS sign_audit_msg (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NULL,
    pay_channel_id INT NOT NULL,
    message VARCHAR(1000) NULL,
    creator BIGINT NULL COMMENT '管理员id, 0 = 系统',
    create_time DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS category (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    value VARCHAR(50) NOT NULL,
    p_id BIGINT NULL,
    level INT NOT NULL,
    type INT NOT NULL
);

CREATE TABLE IF NOT EXISTS category_detail (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    value VARCHAR(50) NOT NULL,
    category_tips TEXT NULL,
    is_special TINYINT NULL,
    special_tips TEXT NULL,
    is_good_desc TINYINT NULL,
    good_desc_ph TEXT NULL,
    is_scene TINYINT NULL,
    is_use_planning TINYINT NULL,
    is_project_planning TINYINT NULL,
    is_begin_constract TINYINT NULL,
    is_use_land TINYINT NULL,
    is_house_saling TINYINT NULL,
    is_organisation_code_certificate TINYINT NULL,
    is_corporate_registration_certificate TINYINT NULL
);

CREATE TABLE IF NOT EXISTS signed_region (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    value VARCHAR(50) NOT NULL,
    p_id BIGINT NULL,
    level INT NOT NULL,
    type INT NOT NULL
);

CREATE TABLE IF NOT EXISTS signed_bank (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    type INT NOT NULL,
    bank_code VARCHAR(30) NOT NULL,
    bank_name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_dict_item (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    type_code VARCHAR(50) NOT NULL,
    item_code VARCHAR(50) NOT NULL,
    item_name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS region (
    code VARCHAR(20) PRIMARY KEY,
    name VARCHAR(100) NOT NULL,
    parent_code VARCHAR(20) NULL,
    level INT NOT NULL
);

CREATE TABLE IF NOT EXISTS bestpay_branch_office (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    value VARCHAR(50) NOT NULL,
    signed_region_id BIGINT NOT NULL COMMENT '所在地区 (signed_region.id)'
);

CREATE TABLE IF NOT EXISTS order_pay_status (
    value TINYINT PRIMARY KEY,
    name VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS wx_pay_order (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    agent_id BIGINT NULL,
    type TINYINT NULL COMMENT 'PayEntry code',
    status TINYINT NULL COMMENT 'order_pay_status.value, 0 = 异常',
    order_amount DECIMAL(12, 2) NULL,
    refund_amount DECIMAL(12, 2) NULL,
    discount_amount DECIMAL(12, 2) NULL,
    real_pay_amount DECIMAL(12, 2) NULL,
    paid_in_amount DECIMAL(12, 2) NULL,
    earnings DECIMAL(12, 6) NULL,
    pay_time DATETIME NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- Bestpay (issue 6)
CREATE TABLE IF NOT EXISTS sign_best_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    merchant_name VARCHAR(100) NULL,
    merchant_simple_name VARCHAR(50) NULL,
    merchant_address VARCHAR(100) NULL,
    merchant_detail_address VARCHAR(200) NULL,
    branch_office VARCHAR(50) NULL,
    area_code VARCHAR(20) NULL,
    found_time DATETIME NULL,
    joined_platform VARCHAR(100) NULL,
    post_code VARCHAR(20) NULL,
    document_photo_positive VARCHAR(200) NULL,
    document_photo_negative VARCHAR(200) NULL,
    business_license_photo VARCHAR(200) NULL,
    special_industry_info VARCHAR(500) NULL,
    door_photo VARCHAR(200) NULL,
    interior_photo VARCHAR(200) NULL,
    checkstand_photo VARCHAR(200) NULL,
    bank VARCHAR(30) NULL,
    bank_account_number VARCHAR(300) NULL,
    account_number VARCHAR(300) NULL,
    account_name VARCHAR(100) NULL,
    account_type TINYINT NULL COMMENT 'AccountType value',
    bank_address VARCHAR(100) NULL,
    other_info VARCHAR(1000) NULL,
    sub_branch VARCHAR(100) NULL,
    login_no VARCHAR(20) NULL,
    operating_period_start_time DATETIME NULL,
    operating_period_deadline DATETIME NULL,
    operating_period_is_long INT NULL,
    province_code VARCHAR(20) NULL,
    city_code VARCHAR(20) NULL,
    mcc_code VARCHAR(50) NULL,
    business_scope VARCHAR(500) NULL,
    contact_name VARCHAR(50) NULL,
    contact_phone VARCHAR(20) NULL,
    registration_number VARCHAR(50) NULL,
    status TINYINT NULL,
    pay_channel_id INT NULL,
    sub_merchant VARCHAR(50) NULL,
    parent_merchant BIGINT NULL COMMENT 'sign_best_merchant_config.id',
    sign_mode TINYINT NULL COMMENT '0 服务商模式, 1 商户模式',
    version VARCHAR(10) NULL,
    application_type TINYINT NULL COMMENT '0 存量, 1 个人',
    encrypted INT NOT NULL DEFAULT 0 COMMENT '1 = bank_account_number RSA-encrypted',
    create_time DATETIME NULL,
    update_time DATETIME NULL,
    UNIQUE KEY uk_merchant (merchant_id)
);

CREATE TABLE IF NOT EXISTS sign_best_merchant_merchant_config (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    merchant_number VARCHAR(50) NOT NULL,
    data_key VARCHAR(200) NULL,
    transaction_key VARCHAR(200) NULL,
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL
);

-- 服务商 (parent merchants)
CREATE TABLE IF NOT EXISTS sign_best_merchant_config (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sign_best_merchant_store (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    store_name VARCHAR(100) NULL,
    store_simple_name VARCHAR(50) NULL,
    province_store_name VARCHAR(100) NULL,
    attribution_grid VARCHAR(100) NULL,
    store_area INT NULL,
    career_type VARCHAR(50) NULL,
    operating_organization VARCHAR(100) NULL,
    yes_no_campus INT NULL,
    campus_name VARCHAR(100) NULL,
    store_address VARCHAR(100) NULL,
    township_village VARCHAR(100) NULL,
    business_license_address VARCHAR(200) NULL,
    gps_address VARCHAR(100) NULL,
    baidu_gps_address VARCHAR(100) NULL,
    tenxun_gps_address VARCHAR(100) NULL,
    door_photo VARCHAR(200) NULL,
    interior_photo VARCHAR(200) NULL,
    machine_placement_photo VARCHAR(200) NULL,
    qrcode_photo VARCHAR(200) NULL,
    create_time DATETIME NULL,
    update_time DATETIME NULL
);

CREATE TABLE IF NOT EXISTS bestpay_direct (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    value VARCHAR(50) NOT NULL,
    region_value VARCHAR(50) NOT NULL
);
