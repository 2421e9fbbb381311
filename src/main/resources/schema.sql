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

-- Pufa
CREATE TABLE IF NOT EXISTS sign_pufa_bank (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    sign_type INT NOT NULL COMMENT '7 间连, 9 直连',
    status TINYINT NOT NULL COMMENT '0待提交 1通过 2待审核 3驳回 4其他',
    mch_id VARCHAR(32) NULL COMMENT '浦发平台商户号',
    remark VARCHAR(500) NULL,
    err_msg VARCHAR(500) NULL,
    name VARCHAR(100) NULL,
    merchant_short_name VARCHAR(50) NULL,
    industr_id INT NULL,
    province VARCHAR(20) NULL,
    city VARCHAR(20) NULL,
    county VARCHAR(20) NULL,
    address VARCHAR(200) NULL,
    tel VARCHAR(512) NULL,
    email VARCHAR(100) NULL,
    legal_person VARCHAR(50) NULL,
    customer_phone VARCHAR(512) NULL,
    principal VARCHAR(50) NULL,
    principal_mobile VARCHAR(512) NULL,
    id_code VARCHAR(512) NULL,
    business_license VARCHAR(50) NULL,
    fee_type VARCHAR(10) NULL,
    mch_deal_type INT NULL,
    ch_pay_auth INT NULL,
    is_have_wx_public TINYINT NULL,
    encrypted INT NOT NULL DEFAULT 0,
    indentity_photo_url VARCHAR(1000) NULL,
    indentity_photo_oss VARCHAR(500) NULL,
    indentity_photo VARCHAR(200) NULL,
    license_photo_url VARCHAR(1000) NULL,
    license_photo_oss VARCHAR(500) NULL,
    license_photo VARCHAR(200) NULL,
    protocol_photo_url VARCHAR(1000) NULL,
    protocol_photo_oss VARCHAR(500) NULL,
    protocol_photo VARCHAR(200) NULL,
    org_photo_url VARCHAR(1000) NULL,
    org_photo_oss VARCHAR(500) NULL,
    org_photo VARCHAR(200) NULL,
    account_code VARCHAR(512) NULL,
    bank_id INT NULL,
    account_name VARCHAR(100) NULL,
    account_type INT NULL,
    contact_line VARCHAR(20) NULL,
    bank_name VARCHAR(100) NULL,
    account_province VARCHAR(20) NULL,
    account_city VARCHAR(20) NULL,
    account_county VARCHAR(20) NULL,
    account_address VARCHAR(200) NULL,
    id_card_type INT NULL,
    id_card VARCHAR(512) NULL,
    account_tel VARCHAR(512) NULL,
    account_encrypted INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS pufa_merchant_pay_type (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    sign_pufa_bank_id BIGINT NOT NULL,
    pay_type_name VARCHAR(50) NOT NULL,
    status INT NULL,
    bill_rate DECIMAL(8, 4) NULL,
    update_bill_rate DECIMAL(8, 4) NULL,
    rate_operation_time DATETIME NULL
);

CREATE TABLE IF NOT EXISTS xing_ye_area (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    district VARCHAR(20) NOT NULL,
    name VARCHAR(100) NOT NULL,
    level INT NOT NULL COMMENT '1 省, 2 市, 3 区县',
    parent_id VARCHAR(20) NULL COMMENT '上级的 district'
);

CREATE TABLE IF NOT EXISTS xing_ye_bank (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    bank_code INT NOT NULL,
    name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS xing_ye_idustry (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    trade_code INT NOT NULL,
    name VARCHAR(100) NOT NULL
);
