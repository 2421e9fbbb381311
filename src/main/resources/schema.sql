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

-- WeChat ISV signing
CREATE TABLE IF NOT EXISTS wx_isv (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL,
    mch_id VARCHAR(32) NULL,
    app_id VARCHAR(64) NULL,
    app_secret VARCHAR(128) NULL,
    app_key VARCHAR(128) NULL,
    cert_local_path VARCHAR(255) NULL,
    cert_password VARCHAR(128) NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS wx_pay_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NULL,
    contact VARCHAR(50) NULL,
    mobile_phone VARCHAR(500) NULL,
    email VARCHAR(100) NULL,
    merchant_simple_name VARCHAR(100) NULL,
    category VARCHAR(100) NULL COMMENT '经营类目路径, 逗号分隔',
    special_qualification TEXT NULL,
    good_description TEXT NULL,
    service_telephone VARCHAR(30) NULL,
    website VARCHAR(255) NULL,
    others TEXT NULL,
    offline_scene TINYINT NULL,
    wx_public_number_scene TINYINT NULL,
    website_scene TINYINT NULL,
    app_scene TINYINT NULL,
    store_address VARCHAR(255) NULL,
    wx_public_number_name VARCHAR(100) NULL,
    public_number_screen_shot VARCHAR(255) NULL,
    app_online TINYINT NULL,
    app_screen_shot VARCHAR(255) NULL,
    app_download_address VARCHAR(255) NULL,
    merchant_name VARCHAR(100) NULL,
    registered_address VARCHAR(255) NULL,
    register_number VARCHAR(50) NULL,
    business_scope TEXT NULL,
    business_term DATETIME NULL,
    business_term_end DATETIME NULL,
    business_term_is_long INT NULL,
    business_license VARCHAR(255) NULL,
    organization_code VARCHAR(50) NULL,
    organization_code_validity_period_begin DATETIME NULL,
    organization_code_validity_period_end DATETIME NULL,
    organization_code_validity_period_is_long INT NULL,
    organization_code_scanning_part VARCHAR(255) NULL,
    type_of_certificate_holder VARCHAR(20) NULL,
    name_of_certificate_holder VARCHAR(50) NULL,
    type_of_certificate VARCHAR(20) NULL,
    photocopy_of_certificate VARCHAR(255) NULL,
    photocopy_of_certificate_back VARCHAR(255) NULL,
    photocopy VARCHAR(255) NULL,
    certificate_validity_period_begin DATETIME NULL,
    certificate_validity_period_end DATETIME NULL,
    certificate_validity_period_is_long INT NULL,
    certificate_number VARCHAR(50) NULL,
    account_type VARCHAR(30) NULL,
    account_name VARCHAR(100) NULL,
    account_bank VARCHAR(100) NULL,
    city_of_account_bank VARCHAR(100) NULL,
    account_bank_branch VARCHAR(100) NULL,
    account_number VARCHAR(500) NULL,
    data_audit_status INT NOT NULL DEFAULT 0,
    account_verification_status INT NOT NULL DEFAULT 0,
    agreement_signed_status INT NOT NULL DEFAULT 0,
    status TINYINT NULL COMMENT '签约状态 (WXPayMerchant.SignStatus)',
    wx_isv_id BIGINT NULL,
    wx_appid_conf TINYINT NULL COMMENT '0 未开通, 1 已开通',
    pay_channel_id INT NULL,
    sign_time DATETIME NULL,
    refund_apply VARCHAR(64) NULL,
    verify_status TINYINT NULL,
    free_charge_coupon TINYINT NULL,
    use_planning VARCHAR(255) NULL,
    project_planning VARCHAR(255) NULL,
    begin_constract VARCHAR(255) NULL,
    use_land VARCHAR(255) NULL,
    house_saling VARCHAR(255) NULL,
    organisation_code_certificate VARCHAR(255) NULL,
    corporate_registration_certificate VARCHAR(255) NULL,
    category_full_name VARCHAR(255) NULL,
    account_bank_full_name VARCHAR(100) NULL,
    city_of_account_bank_full_name VARCHAR(100) NULL,
    encrypted INT NOT NULL DEFAULT 0,
    creator BIGINT NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- rejection reasons; wx_pay_merchant_id holds the merchant id
CREATE TABLE IF NOT EXISTS wx_audit_msg (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    wx_pay_merchant_id BIGINT NOT NULL,
    manager_id BIGINT NULL,
    message VARCHAR(1000) NULL,
    create_time DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS prorata (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    old_prorata DOUBLE NULL,
    new_prorata DOUBLE NULL,
    effect_time DATETIME NULL
);

-- WeChat sub-merchants and business/order statistics
CREATE TABLE IF NOT EXISTS wx_sub_mch_manage (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    status TINYINT NULL COMMENT 'WxSubMchManage.Status',
    wx_status TINYINT NULL COMMENT '微信侧状态',
    recipient_wechatid VARCHAR(64) NULL,
    merchant_name VARCHAR(100) NULL,
    merchant_shortname VARCHAR(50) NULL,
    recipient_name VARCHAR(50) NULL,
    recipient_idcardno VARCHAR(500) NULL,
    business VARCHAR(50) NULL,
    merchant_remark VARCHAR(255) NULL,
    service_phone VARCHAR(30) NULL,
    merchant_gbaddress VARCHAR(100) NULL,
    merchant_detailaddress VARCHAR(255) NULL,
    contact VARCHAR(50) NULL,
    contact_phone VARCHAR(500) NULL,
    contact_email VARCHAR(100) NULL,
    err_msg VARCHAR(1000) NULL,
    reject_reason VARCHAR(1000) NULL,
    encrypted INT NOT NULL DEFAULT 0 COMMENT '1 = recipient_idcardno, contact_phone RSA encrypted',
    agent_id BIGINT NULL,
    manager_id BIGINT NULL,
    wx_isv_id BIGINT NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- daily business of a merchant per pay entry
CREATE TABLE IF NOT EXISTS wx_merchant_business_count (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    type TINYINT NULL COMMENT 'PayEntry code',
    total_count INT NOT NULL DEFAULT 0,
    total_price DECIMAL(12, 2) NOT NULL DEFAULT 0,
    refund_price BIGINT NOT NULL DEFAULT 0,
    prorata DECIMAL(12, 6) NOT NULL DEFAULT 0 COMMENT '分润',
    sub_prorata DECIMAL(12, 6) NOT NULL DEFAULT 0 COMMENT '代理商分润',
    count_time DATE NOT NULL
);
