-- Rows the tests share; each test rolls them back.
INSERT INTO agent (id, name, parent_id) VALUES (901, '一级代理', NULL), (902, '二级代理', 901);
INSERT INTO agent_manager (id, agent_id, name, role_code) VALUES
    (911, 901, '审核员甲', '0001'), (912, 902, '业务员乙', '0002'), (913, NULL, '审核员丙', '0001');
INSERT INTO merchant (id, name, agent_id, manager_id, open_id, sub_mch_id) VALUES
    (921, '甲商户', 901, 911, NULL, '1900000921'),
    (922, '乙商户', 902, 912, NULL, NULL),
    (923, '丙商户', 902, 912, NULL, NULL);
INSERT INTO pay_merchant_channel (merchant_id, pay_channel_id, status, create_time, update_time) VALUES
    (921, 1, 1, NOW(), NOW()), (921, 3, 0, NOW(), NOW()), (922, 14, 1, NOW(), NOW());
INSERT INTO pay_merchant_conf (merchant_id, pay_type, pay_entry, pay_channel_id, create_time, update_time) VALUES
    (921, 1, 0, 1, NOW(), NOW());
INSERT INTO category_detail (id, name, value, category_tips, is_special, special_tips) VALUES
    (931, '餐饮', '292', '需提供食品经营许可证', 1, '特殊资质');
INSERT INTO signed_bank (type, bank_code, bank_name) VALUES (3, '102', '工商银行'), (3, '105', '建设银行'), (14, '102', '工商银行');
INSERT INTO sys_dict_item (type_code, item_code, item_name) VALUES ('id_type', '01', '身份证'), ('id_type', '02', '护照'), ('sex', '1', '男');
-- Bestpay (issue 6)
INSERT INTO agent (id, name, parent_id) VALUES (6001, '翼代理', NULL), (6002, '翼子代理', 6001);
INSERT INTO agent_manager (id, agent_id, name, role_code) VALUES (6011, 6001, '翼业务员', '0002');
INSERT INTO merchant (id, name, agent_id, manager_id) VALUES
    (6021, '翼商户一', 6001, 6011), (6022, '翼商户二', 6002, NULL), (6023, '翼商户三', 6002, NULL),
    (6024, '翼商户四', 6002, NULL), (6025, '翼商户五', 6002, NULL);
INSERT INTO sign_best_merchant_config (id, name) VALUES (6031, '翼服务商');
INSERT INTO sign_best_merchant (id, merchant_id, branch_office, mcc_code, account_type, status, pay_channel_id, sub_merchant,
    parent_merchant, sign_mode, application_type) VALUES
    (6041, 6021, '106110000', '100,101', NULL, 3, 3, 'SUB6041', 6031, 0, 0), (6042, 6022, '111310000', NULL, 2, 1, 3, NULL, NULL, NULL, 0);
INSERT INTO sign_audit_msg (id, merchant_id, pay_channel_id, message, creator, create_time) VALUES (6081, 6021, 3, '照片模糊', 911, NOW());
INSERT INTO bestpay_direct (id, name, value, region_value) VALUES (6051, '东城直营店', 'D1', '110101'), (6052, '西城直营店', 'D2', '110102');
INSERT INTO bestpay_branch_office (id, name, value, signed_region_id) VALUES (6061, '翼支付上海分公司', '111310000', 6099), (6062, '翼支付测试处', '200000000', 6099);
INSERT INTO sign_best_merchant_store (id, merchant_id, store_name, career_type, store_address) VALUES
    (6071, 6021, '东城一店', '100,101', '110000,110100,110101'), (6072, 6021, '东城二店', '100', '110000'), (6073, 6022, '别家店', '100', '110000');
