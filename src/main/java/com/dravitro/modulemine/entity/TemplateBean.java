/*
 * Empty base class with no members; RechargeEntity extends it.
 */
package com.dravitro.modulemine.entity;

public class TemplateBean {
}
