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
-- LaCara (issue 8): sign_type 0 直连, 1 间连; status 0 未提交资料, 1 待审核, 3 已开通
INSERT INTO sign_la_cara (id, merchant_id, sign_type, status, la_cara_status, mch_id, special_status,
    business_license_oss, id_card_oss, bank_card_oss, store_front_oss, store_checkstand_oss, store_info_oss, greement_oss) VALUES
    (8101, 921, 0, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
    (8102, 922, 0, 1, 0, NULL, 0, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g1.jpg;g2.jpg'),
    (8103, 921, 0, 3, 2, '822100000008103', 0, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g.jpg'),
    (8201, 921, 1, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
    (8202, 922, 1, 1, 0, NULL, 1, 'b.jpg', 'i.jpg', 'c.jpg', 'f.jpg', 'k.jpg', 's.jpg', 'g.jpg'),
    (8203, 922, 1, 3, 2, '822100000008203', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO la_cara_device (id, la_cara_id, device_code, device_type) VALUES (8301, 8103, 'SN8301', 'POS'), (8302, 8103, 'SN8302', 'QR');
