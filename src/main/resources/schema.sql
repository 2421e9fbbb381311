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

-- Alipay and picture recognition
CREATE TABLE IF NOT EXISTS ali_isv (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS ali_category_detail (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    p_id BIGINT NOT NULL COMMENT '0 = 顶级',
    name VARCHAR(100) NOT NULL,
    cate_value VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_region_info (
    id INT PRIMARY KEY,
    p_id INT NOT NULL COMMENT '1 = 省份之上的根',
    name VARCHAR(100) NOT NULL
);

-- a merchant's Alipay signing application and shop
CREATE TABLE IF NOT EXISTS ali_pay_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    ali_isv_id BIGINT NULL,
    status TINYINT NOT NULL DEFAULT 0 COMMENT 'SignedStatus, 0 = 未开通',
    pay_status TINYINT NOT NULL DEFAULT 0 COMMENT '0 待支付, 1 已支付',
    open_shop_status TINYINT NOT NULL DEFAULT 0 COMMENT '0 未上树, 1 提交, 2 成功, 3 失败',
    pay_channel_id INT NULL,
    encrypted INT NOT NULL DEFAULT 0 COMMENT '1 = notify_mobile RSA加密',
    ali_prorara_limit DECIMAL(6, 4) NULL COMMENT '蚂蚁花呗费率',
    error_msg VARCHAR(500) NULL,
    store_id VARCHAR(64) NULL, category_id VARCHAR(64) NULL, brand_name VARCHAR(100) NULL,
    brand_logo VARCHAR(200) NULL, brand_logo_url VARCHAR(200) NULL,
    main_shop_name VARCHAR(100) NULL, branch_shop_name VARCHAR(100) NULL,
    province_code VARCHAR(20) NULL, city_code VARCHAR(20) NULL, district_code VARCHAR(20) NULL,
    address VARCHAR(200) NULL, longitude DECIMAL(10, 6) NULL, latitude DECIMAL(10, 6) NULL,
    contact_number VARCHAR(50) NULL, notify_mobile VARCHAR(500) NULL,
    main_image VARCHAR(200) NULL, main_image_url VARCHAR(200) NULL, audit_images TEXT NULL, audit_images_url TEXT NULL,
    business_time VARCHAR(50) NULL, wifi VARCHAR(10) NULL, parking VARCHAR(10) NULL, value_added VARCHAR(100) NULL,
    avg_price VARCHAR(20) NULL, no_smoking VARCHAR(10) NULL, box VARCHAR(10) NULL,
    licence VARCHAR(200) NULL, licence_url VARCHAR(200) NULL, licence_code VARCHAR(64) NULL,
    licence_name VARCHAR(100) NULL, licence_expires VARCHAR(20) NULL,
    business_certificate VARCHAR(200) NULL, business_certificate_url VARCHAR(200) NULL,
    business_certificate_expires VARCHAR(20) NULL, auth_letter VARCHAR(200) NULL, auth_letter_url VARCHAR(200) NULL,
    other_authorization VARCHAR(200) NULL, other_authorization_url VARCHAR(200) NULL,
    isv_uid VARCHAR(64) NULL, is_operating_online VARCHAR(10) NULL, online_url VARCHAR(200) NULL,
    online_image VARCHAR(200) NULL, operate_notify_url VARCHAR(200) NULL, implement_id VARCHAR(64) NULL,
    request_id VARCHAR(64) NULL, partner_id VARCHAR(64) NULL, pay_type VARCHAR(20) NULL, leads_id VARCHAR(64) NULL,
    enterprise_logon_id VARCHAR(100) NULL, enterprise_name VARCHAR(100) NULL, version VARCHAR(20) NULL,
    ref_apply_id VARCHAR(64) NULL, creator VARCHAR(64) NULL, op_role VARCHAR(20) NULL, shop_id VARCHAR(64) NULL,
    audit_status VARCHAR(20) NULL, audit_desc VARCHAR(500) NULL, is_online VARCHAR(10) NULL, is_show VARCHAR(10) NULL,
    result_code VARCHAR(64) NULL, apply_id VARCHAR(64) NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- a merchant's Alipay authorisation record
CREATE TABLE IF NOT EXISTS sign_ali_auth_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    ali_isv_id BIGINT NULL,
    sign_status TINYINT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- LBF and Chinaums
CREATE TABLE IF NOT EXISTS sign_lbf_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    installment_number VARCHAR(50) NULL COMMENT '分期商户号',
    merchant_number_time DATETIME NULL COMMENT '商户号申请时间',
    application_time DATETIME NULL COMMENT '提交聚合平台时间',
    sign_status TINYINT NOT NULL DEFAULT 0 COMMENT 'SignedStatus: 0 未签约, 1 待审核, 2 未通过, 3 已签约',
    reject_reason VARCHAR(500) NULL,
    schedule VARCHAR(50) NULL,
    request_id VARCHAR(64) NULL COMMENT '聚合平台请求号',
    pay_channel_id INT NOT NULL DEFAULT 4,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    creator BIGINT NULL,
    lbf_merchant_name VARCHAR(100) NULL,
    corporate_representative VARCHAR(50) NULL,
    category VARCHAR(100) NULL,
    fax VARCHAR(30) NULL,
    contact VARCHAR(50) NULL,
    telephone VARCHAR(30) NULL,
    mobile_phone VARCHAR(400) NULL,
    email VARCHAR(100) NULL,
    business_address VARCHAR(200) NULL,
    registered_address VARCHAR(200) NULL,
    business_site_nature TINYINT NULL,
    lease_time DATETIME NULL,
    business_site_area DECIMAL(12, 2) NULL,
    start_business_time DATETIME NULL,
    business_hours DECIMAL(5, 2) NULL,
    bankcard_turnover DECIMAL(14, 2) NULL,
    salesslip_turnover DECIMAL(14, 2) NULL,
    lfq_turnover DECIMAL(14, 2) NULL,
    parent_company_name VARCHAR(100) NULL,
    independent_stores TINYINT NULL,
    account_bank VARCHAR(100) NULL,
    account_name VARCHAR(50) NULL,
    account_number VARCHAR(400) NULL,
    account_bank_number VARCHAR(30) NULL,
    business_product VARCHAR(200) NULL,
    remark VARCHAR(500) NULL,
    img_lintel VARCHAR(200) NULL,
    img_indoor_panorama VARCHAR(200) NULL,
    img_commodity VARCHAR(200) NULL,
    img_checkstand VARCHAR(200) NULL,
    img_legalperson_front VARCHAR(200) NULL,
    img_legalperson_contrary VARCHAR(200) NULL,
    license_type VARCHAR(20) NULL,
    img_license_transcript VARCHAR(200) NULL,
    img_payee VARCHAR(200) NULL,
    img_account VARCHAR(200) NULL,
    img_organization VARCHAR(200) NULL,
    img_tax_registration VARCHAR(200) NULL,
    img_others VARCHAR(500) NULL,
    encrypted TINYINT NOT NULL DEFAULT 0 COMMENT '1 = 手机号和账号RSA加密'
);

CREATE TABLE IF NOT EXISTS sign_chinaums_merchant (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    img_bank_card_agreement VARCHAR(200) NULL,
    img_terminal_sales_agreement VARCHAR(200) NULL,
    chinaums_number VARCHAR(50) NULL COMMENT '银联商编',
    sign_status TINYINT NOT NULL COMMENT 'SignedStatus',
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_chinaums_merchant (merchant_id)
);

CREATE TABLE IF NOT EXISTS chinaums_device (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    merchant_id BIGINT NOT NULL,
    device_code VARCHAR(50) NOT NULL,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- LaCara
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

-- MyBank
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

-- Lakala poly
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

-- Bestpay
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
