/*
 * Tells whether the nickname was updated and gives the update prompt; the flag is false and the
 * prompt null when their keys are absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 昵称先关数据
 */
public class UserNameAlterData{

	@SerializedName("updatedNickname")
	private boolean nicknameUpdated;

	@SerializedName("updateNicknamePrompt")
	private String updatePrompt;

	public boolean isNicknameUpdated() {
		return nicknameUpdated;
	}

	public String getUpdatePrompt() {
		return updatePrompt;
	}
}
