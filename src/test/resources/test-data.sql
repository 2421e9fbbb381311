-- Rows the tests share; each test rolls them back.
INSERT INTO agent (id, name, parent_id) VALUES (901, '一级代理', NULL), (902, '二级代理', 901), (903, '查询代理', NULL);
INSERT INTO agent_manager (id, agent_id, name, role_code) VALUES
    (911, 901, '审核员甲', '0001'), (912, 902, '业务员乙', '0002'), (913, NULL, '审核员丙', '0001');
INSERT INTO merchant (id, name, agent_id, manager_id, open_id, sub_mch_id) VALUES
    (921, '甲商户', 901, 911, NULL, '1900000921'),
    (922, '乙商户', 902, 912, NULL, NULL),
    (923, '丙商户', 902, 912, NULL, NULL),
    (924, '丁商户', 903, NULL, NULL, NULL),
    (925, '戊商户', 903, NULL, NULL, NULL);
INSERT INTO pay_merchant_channel (merchant_id, pay_channel_id, status, create_time, update_time) VALUES
    (921, 1, 1, NOW(), NOW()), (921, 3, 0, NOW(), NOW()), (922, 14, 1, NOW(), NOW());
INSERT INTO pay_merchant_conf (merchant_id, pay_type, pay_entry, pay_channel_id, create_time, update_time) VALUES
    (921, 1, 0, 1, NOW(), NOW());
INSERT INTO category_detail (id, name, value, category_tips, is_special, special_tips) VALUES
    (931, '餐饮', '292', '需提供食品经营许可证', 1, '特殊资质');
INSERT INTO signed_bank (type, bank_code, bank_name) VALUES (3, '102', '工商银行'), (3, '105', '建设银行'), (14, '102', '工商银行');
INSERT INTO sys_dict_item (type_code, item_code, item_name) VALUES ('id_type', '01', '身份证'), ('id_type', '02', '护照'), ('sex', '1', '男');

-- Alipay and picture recognition (on the shared merchants 921-923)
INSERT INTO ali_isv (id, name) VALUES (3031, '服务商甲'), (3032, '服务商乙');
INSERT INTO ali_pay_merchant (id, merchant_id, ali_isv_id, status, open_shop_status, shop_id, ali_prorara_limit, encrypted, notify_mobile, error_msg, update_time) VALUES
    (3041, 921, 3031, 3, 2, 'S3041', 0.006, 1, 'BfcwDmI4RsRQEuC4dgdN2TzOvyqBlJbp193UtYSQMPAQsmM+k38wVsffxaO0bVd3Yff5DXL/PXo47tVk1CiVIZJV0y2RZvMmZVV1bTl9S4ZIrBATaVQp859zYN35CRyDG1jg6Vch04OJeN44kqtYxC6X2VMrzNhGXMEfhCuY32c=', NULL, NOW()),
    (3042, 922, 3032, 2, 0, NULL, NULL, 0, NULL, '营业执照不清晰', '2026-01-02 03:04:05'),
    (3043, 923, 3031, 1, 0, NULL, NULL, 0, '13900139000', NULL, NOW());
INSERT INTO sign_ali_auth_merchant (id, merchant_id, ali_isv_id, sign_status) VALUES (3051, 921, 3031, 1), (3052, 922, 3032, 0), (3053, 923, 3031, 1);

-- LBF and Chinaums, on the shared merchants: phone 13800007002, account 6222020000007002 RSA-encrypted
INSERT INTO sign_lbf_merchant (id, merchant_id, sign_status, request_id, installment_number, pay_channel_id, lbf_merchant_name, mobile_phone, account_number, encrypted) VALUES
    (7101, 921, 0, NULL, NULL, 4, '甲', 'AcKkM/ApQddTEHSNjKDsyGeWt4yBytK2U+5iazdNaN1PSRy4KCI7BA8dJugl55sm4ct0+6onRkRNp8ymQycpQwZcr6RLUs5tw0ZdV+WpaP1hLT5W8tXbFcIalJJMUw1V//JCjXVys4QDL+XKGSwPQOikUfMR4z/GtkUbwIxrGYk=', 'L+TFNGedUfiZBeuIPxHt2QTZnIuFPhp/nHsVgsIhg21mxkmszLgNBAaINCwiqhdtKcpTY5LGrcZTIfDg7f7BjYc9NWaWjdL9PEtfKgtVA75vUj1oGlLiyRw9tYquZa5a51Eh6feH0xf9hck+2wUJNuELw+MHUx7cdt9BKCiGF2s=', 1),
    (7102, 923, 3, 'R7102', 'LFQ7102', 4, '乙', 'AcKkM/ApQddTEHSNjKDsyGeWt4yBytK2U+5iazdNaN1PSRy4KCI7BA8dJugl55sm4ct0+6onRkRNp8ymQycpQwZcr6RLUs5tw0ZdV+WpaP1hLT5W8tXbFcIalJJMUw1V//JCjXVys4QDL+XKGSwPQOikUfMR4z/GtkUbwIxrGYk=', 'L+TFNGedUfiZBeuIPxHt2QTZnIuFPhp/nHsVgsIhg21mxkmszLgNBAaINCwiqhdtKcpTY5LGrcZTIfDg7f7BjYc9NWaWjdL9PEtfKgtVA75vUj1oGlLiyRw9tYquZa5a51Eh6feH0xf9hck+2wUJNuELw+MHUx7cdt9BKCiGF2s=', 1);
INSERT INTO pay_merchant_channel (id, merchant_id, pay_channel_id, status, create_time, update_time) VALUES (7401, 923, 4, 1, NOW(), NOW());
INSERT INTO pay_merchant_conf (id, merchant_id, pay_type, pay_entry, pay_channel_id, create_time, update_time) VALUES (7501, 923, 1, 0, 4, NOW(), NOW());
INSERT INTO sign_chinaums_merchant (id, merchant_id, chinaums_number, sign_status) VALUES (7201, 923, '898110000007002', 3);
INSERT INTO chinaums_device (id, merchant_id, device_code) VALUES (7301, 923, 'D7301'), (7302, 922, 'D7302');

-- LaCara: sign_type 0 直连, 1 间连; status 0 未提交资料, 1 待审核, 3 已开通
INSERT INTO sign_la_cara (id, merchant_id, sign_type, status, la_cara_status, mch_id, special_status,
    business_license_oss, id_card_oss, bank_card_oss, store_front_oss, store_checkstand_oss, store_info_oss, greement_oss) VALUES
    (8101, 921, 0, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
    (8102, 922, 0, 1, 0, NULL, 0, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g1.jpg;g2.jpg'),
    (8103, 921, 0, 3, 2, '822100000008103', 0, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g.jpg'),
    (8201, 921, 1, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
    (8202, 922, 1, 1, 0, NULL, 1, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g.jpg'),
    (8203, 922, 1, 3, 2, '822100000008203', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO la_cara_device (id, la_cara_id, device_code, device_type) VALUES (8301, 8103, 'SN8301', 'POS'), (8302, 8103, 'SN8302', 'QR');

-- MyBank
INSERT INTO category (id, name, value, p_id, level, type) VALUES (10001, '超市', '5411', NULL, 1, 6);
INSERT INTO signed_region (id, name, value, p_id, level, type) VALUES
    (10011, '浙江省', '330000', NULL, 1, 5), (10012, '杭州市', '330100', 10011, 2, 5), (10013, '西湖区', '330106', 10012, 3, 5);
INSERT INTO sign_my_bank_wechat_channel (id, merchant_id, channel_id, wechat_merch_id, status, create_time, update_time) VALUES
    (10021, 921, '36002', '1900010021', 3, NOW(), NOW());

-- Pufa (records of the shared merchants 921, 922)
-- 11101: tel and account code encrypted (13800011101, 6222020000011101); 11103 lacks its account code
INSERT INTO sign_pufa_bank (id, merchant_id, sign_type, status, name, merchant_short_name, industr_id, province, city,
    tel, encrypted, indentity_photo_oss, license_photo_oss, account_code, bank_id, account_name, account_province, account_city, account_encrypted) VALUES
    (11101, 921, 9, 2, '浦发甲商户有限公司', '浦发甲', 161215010, '110000', '110100',
     'wQ/xet0wsz2B1vze7deGTMlHhR2vgfh0n4d87yhe3KdZaoRokTG5/2i5coqLKDZMAl7rPPzWFx04wqHMsBVWtaEZQuGqNjiVoJQy91mpC9bnd7xhYHQnISGFGXlpduIJGWpifNs6nKYysWoxCLBI28R4duLuXhiPSjE0rkN0j5E=',
     1, 'id.jpg', 'l1.jpg;l2.jpg',
     'CWNYQq/Qr/0WCccF1ijg7pfyLc6PcZtU14lOPP35wVl3VDN6IwKrw1GxtOYCkjC290HswuyCc4o0vnT4kHaUP2OXFAk+ntOryIkv/X0nX+YtUBgGSwvQF2T7QJOyoUdom7R4Ym3/cV5DdvtwmWLpod4VICf8HeTPHO81o94sb4Q=',
     310, '浦发甲', '110000', '110100', 1),
    (11102, 921, 7, 0, '浦发甲商户有限公司', '浦发甲', 161215020, NULL, '110100', '13900011102', 0, NULL, NULL, '6222020000011102', 102, '浦发甲', NULL, NULL, 0),
    (11103, 922, 9, 0, '浦发乙商户有限公司', '浦发乙', 161215010, NULL, NULL, NULL, 0, NULL, NULL, NULL, 102, '浦发乙', NULL, NULL, 0);
INSERT INTO pufa_merchant_pay_type (id, sign_pufa_bank_id, pay_type_name, status, bill_rate, update_bill_rate) VALUES
    (11201, 11102, '微信扫码', 1, 0.0038, 0.003), (11202, 11102, '支付宝扫码', 1, 0.0038, NULL);
INSERT INTO xing_ye_area (id, district, name, level, parent_id) VALUES (11301, '320100', '南京市', 2, '320000'), (11302, '320100', '南京市', 2, '320000');

-- Lakala poly: signings of the shared merchants 922 (awaiting the platform's audit) and 923 (signed)
INSERT INTO lkl_poly_merchant (id, merchant_id, merchant_num, lakala_merchant_name, sign_status, create_time, update_time) VALUES
    (9031, 922, NULL, '乙商户注册名', 1, NOW(), NOW()), (9032, 923, '822009032', '丙商户注册名', 4, NOW(), NOW());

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

-- Bestpay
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
