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
-- WeChat ISV signing
INSERT INTO wx_isv (id, name, mch_id) VALUES (4001, '服务商甲', '1230000109');
INSERT INTO prorata (id, old_prorata, new_prorata, effect_time) VALUES (4001, 0.2, 0.3, '2020-01-01');
INSERT INTO wx_pay_merchant (id, merchant_id, merchant_name, contact, category, status, wx_appid_conf, pay_channel_id, account_type) VALUES
    (4001, 921, '甲商户微信', '张三', '100,292', 1, 1, 1, 'ACCOUNT_TYPE_PUBLIC'),
    (4002, 923, NULL, '李四', NULL, 1, 0, 1, NULL);
-- WeChat sub-merchants and business/order statistics
INSERT INTO wx_sub_mch_manage (id, status, merchant_name, contact, contact_phone, encrypted, agent_id, manager_id, wx_isv_id, err_msg) VALUES
    (5001, NULL, '特约甲', '王五', 'ldLJ8Nhg6OGRD2p6MPKhAz/09dgatsktzwBpT6wMfTwhZuS6QEsDoomEVIKnneJgN5vm8OlYkVVwzVykEmY0zdTu534SayScD8hMXu2F0YXbNNFXRy2CJWwtjmAGcQfXebDL7WN0R4TSJkolTQ8IPEHlhF4BN4Th1fC4mqPJFc4=', 1, 901, 911, 4001, '资料不全'),
    (5002, 1, '特约乙', NULL, NULL, 0, 902, 912, NULL, NULL);
INSERT INTO wx_merchant_business_count (id, merchant_id, type, total_count, total_price, refund_price, prorata, sub_prorata, count_time) VALUES
    (5001, 921, 0, 3, 30, 0, 0.3, 0, '2024-01-02'), (5002, 923, 1, 2, 20, 5, 0.2, 0.1, '2024-01-01'), (5003, 922, 0, 1, 10, 0, 0.1, 0.05, '2024-01-03');
INSERT INTO wx_pay_order (id, merchant_id, type, status, order_amount, refund_amount, discount_amount, real_pay_amount, paid_in_amount, earnings, pay_time) VALUES
    (5001, 921, 0, 2, 12.34, 0, 1, 11.34, 11.34, 0.123456, '2024-01-02 10:00:00'),
    (5002, 923, 1, 0, 20, 20, 0, 20, 0, 0.2, '2024-01-01 09:00:00'),
    (5003, 921, NULL, 9, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
