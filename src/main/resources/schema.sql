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

-- Lakala poly (issue 9)
CREATE TABLE IF NOT EXISTS lkl_poly_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    merchant_num VARCHAR(32) NULL COMMENT '拉卡拉商户号',
    notify_url VARCHAR(255) NULL,
    lakala_merchant_name VARCHAR(100) NULL,
    biz_name VARCHAR(100) NULL,
    business_license_number VARCHAR(50) NULL,
    province_code VARCHAR(20) NULL,
    city_code VARCHAR(20) NULL,
    county_code VARCHAR(20) NULL,
    address VARCHAR(255) NULL,
    mcc_code VARCHAR(20) NULL,
    biz_content VARCHAR(255) NULL,
    legal_representative_name VARCHAR(50) NULL,
    certificate_type TINYINT NULL,
    certificate_number VARCHAR(50) NULL,
    certificate_start DATE NULL,
    certificate_end DATE NULL,
    certificate_is_long INT NULL,
    contact_mobile VARCHAR(20) NULL,
    openning_bank_no VARCHAR(20) NULL,
    openning_bank_name VARCHAR(100) NULL,
    clearing_bank_no VARCHAR(20) NULL,
    account_no VARCHAR(40) NULL,
    account_name VARCHAR(100) NULL,
    account_kind TINYINT NULL,
    id_card VARCHAR(30) NULL,
    settle_period VARCHAR(10) NULL,
    wechat_pay_fee DECIMAL(8, 4) NULL,
    alipay_wallet_fee DECIMAL(8, 4) NULL,
    unionpay_wallet_fee DECIMAL(8, 4) NULL,
    img_id_card_front VARCHAR(255) NULL,
    img_id_card_behind VARCHAR(255) NULL,
    img_passport VARCHAR(255) NULL,
    img_bank_card VARCHAR(255) NULL,
    img_business_licence VARCHAR(255) NULL,
    img_personal_photo VARCHAR(255) NULL,
    img_lintel VARCHAR(255) NULL,
    img_store VARCHAR(255) NULL,
    img_cashier VARCHAR(255) NULL,
    img_agreement VARCHAR(255) NULL,
    sign_status TINYINT NOT NULL COMMENT '0 录件中, 1 待平台审核, 2 平台驳回, 3 拉卡拉审核中, 4 签约成功, 5 拉卡拉审核失败',
    message VARCHAR(1000) NULL COMMENT '驳回或审核失败原因',
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL,
    UNIQUE KEY uk_merchant (merchant_id),
    KEY idx_merchant_num (merchant_num)
);
