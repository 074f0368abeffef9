/*
 * 调优计划的帮助链接列表。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Field-less request type; sending it asks for the tuning plan's help links.
 */
public class Network_SelectHelpLinkList {
}
