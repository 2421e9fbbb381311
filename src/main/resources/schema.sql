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

-- LaCara (issue 8)
CREATE TABLE IF NOT EXISTS sign_la_cara (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    sign_type TINYINT NOT NULL COMMENT '0 直连, 1 间连',
    status TINYINT NOT NULL DEFAULT 0 COMMENT '进件流程状态: 0 未提交资料, 1 待审核, 2 审核通过, 3 已开通, 4 未通过, 5 商户信息已提交',
    la_cara_status TINYINT NOT NULL DEFAULT 0 COMMENT '进件状态: 0 未进件, 1 审核中, 2 审核通过, 3 审核拒绝',
    agreement_status TINYINT NULL COMMENT '协议书状态',
    special_status TINYINT NULL COMMENT '特殊资质文件: 0 不需要, 1 需要',
    err_msg VARCHAR(500) NULL,
    mch_id VARCHAR(32) NULL COMMENT '拉卡拉商户号',
    business_license VARCHAR(64) NULL COMMENT 'media_id',
    tax_registration VARCHAR(64) NULL,
    id_card VARCHAR(64) NULL,
    bank_card VARCHAR(64) NULL,
    store_front VARCHAR(64) NULL,
    store_checkstand VARCHAR(64) NULL,
    store_info VARCHAR(64) NULL,
    greement VARCHAR(64) NULL,
    special VARCHAR(64) NULL,
    business_license_oss VARCHAR(255) NULL COMMENT '对象存储系统的Id',
    tax_registration_oss VARCHAR(255) NULL,
    id_card_oss VARCHAR(255) NULL,
    bank_card_oss VARCHAR(255) NULL,
    store_front_oss VARCHAR(255) NULL,
    store_checkstand_oss VARCHAR(255) NULL,
    store_info_oss VARCHAR(255) NULL,
    greement_oss VARCHAR(1000) NULL COMMENT '可有多个, ;分隔',
    special_oss VARCHAR(255) NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY idx_mch_id (mch_id)
);

CREATE TABLE IF NOT EXISTS la_cara_device (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    la_cara_id BIGINT NOT NULL,
    device_code VARCHAR(64) NOT NULL COMMENT '设备编号(SN)',
    device_type VARCHAR(32) NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);
