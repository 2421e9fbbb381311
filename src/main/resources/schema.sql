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

-- MyBank (issue 10)
CREATE TABLE IF NOT EXISTS sign_my_bank_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    sign_status TINYINT NOT NULL COMMENT '0 填写中, 1 待审核, 2 已驳回, 3 网商审核中, 4 审核通过, 5 审核失败',
    agreed TINYINT NULL COMMENT '1 勾选协议, 2 取消勾选',
    my_bank_merchant_id VARCHAR(32) NULL COMMENT '网商商户号',
    my_bank_status TINYINT NULL COMMENT '网商审核状态 0 审核中, 1 通过, 2 失败',
    mer_status TINYINT NULL COMMENT '0 冻结, 1 正常',
    merchant_type TINYINT NULL COMMENT 'MerchantType ordinal',
    merchant_name VARCHAR(100) NULL,
    alias VARCHAR(50) NULL,
    deal_type TINYINT NULL COMMENT 'DealType ordinal',
    mcc VARCHAR(50) NULL,
    contact_name VARCHAR(50) NULL,
    contact_mobile VARCHAR(20) NULL,
    contact_wechat_number VARCHAR(50) NULL,
    province VARCHAR(20) NULL,
    city VARCHAR(20) NULL,
    district VARCHAR(20) NULL,
    address VARCHAR(200) NULL,
    service_phone_no VARCHAR(20) NULL,
    email VARCHAR(100) NULL,
    other_info VARCHAR(500) NULL,
    buss_auth_num VARCHAR(50) NULL,
    cert_org_code VARCHAR(50) NULL,
    partner_type VARCHAR(10) NULL,
    app_id VARCHAR(50) NULL,
    subscribe_app_id VARCHAR(50) NULL,
    path VARCHAR(200) NULL,
    subscribe_merch_id VARCHAR(50) NULL,
    trade_type_list VARCHAR(50) NULL,
    pay_channel_list VARCHAR(50) NULL,
    principal_cert_type VARCHAR(10) NULL,
    principal_cert_no VARCHAR(50) NULL,
    principal_person VARCHAR(50) NULL,
    legal_person VARCHAR(50) NULL,
    principal_mobile VARCHAR(20) NULL,
    support_prepayment TINYINT NULL,
    settle_mode TINYINT NULL COMMENT 'SettleMode ordinal: 0 D0, 1 T1',
    other_bank_card_no VARCHAR(50) NULL,
    account_type VARCHAR(10) NULL,
    branch_province VARCHAR(20) NULL,
    branch_city VARCHAR(20) NULL,
    bank_cert_name VARCHAR(100) NULL,
    branch_name VARCHAR(100) NULL,
    bank_card_no VARCHAR(50) NULL,
    contact_line VARCHAR(50) NULL,
    cert_type VARCHAR(10) NULL,
    cert_no VARCHAR(50) NULL,
    cert_holder_address VARCHAR(200) NULL,
    support_stage TINYINT NULL,
    cert_photo_a VARCHAR(200) NULL,
    cert_photo_b VARCHAR(200) NULL,
    license_photo VARCHAR(200) NULL,
    prg_photo VARCHAR(200) NULL,
    industry_license_photo VARCHAR(200) NULL,
    shop_photo VARCHAR(200) NULL,
    other_photo VARCHAR(200) NULL,
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL,
    UNIQUE KEY uk_merchant (merchant_id)
);

CREATE TABLE IF NOT EXISTS my_bank_service_fee (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    channel_type TINYINT NOT NULL COMMENT '0 支付宝, 1 微信',
    fee_type TINYINT NOT NULL COMMENT '0 T1',
    fee_value DECIMAL(10, 4) NULL COMMENT '费率(%)',
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL,
    UNIQUE KEY uk_merchant_fee (merchant_id, channel_type, fee_type)
);

CREATE TABLE IF NOT EXISTS sign_my_bank_wechat_channel (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    channel_id VARCHAR(50) NULL COMMENT '进件渠道',
    wechat_merch_id VARCHAR(50) NULL COMMENT '微信商户号',
    status TINYINT NOT NULL COMMENT '0 AUDITING, 1 REJECT, 2 FROZEN, 3 FINISH',
    create_time DATETIME NOT NULL,
    update_time DATETIME NOT NULL
);
