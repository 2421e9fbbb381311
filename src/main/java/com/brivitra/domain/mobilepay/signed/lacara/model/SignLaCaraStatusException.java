package com.brivitra.domain.mobilepay.signed.lacara.model;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraStatusException extends BaseException {

    /**
     * Error code 006070, used when the LaCara record's status forbids the action.
     */
    public SignLaCaraStatusException() {
        super("006070", "拉卡拉签约状态不允许此操作");
    }

}
