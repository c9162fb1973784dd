package com.tuya.smart.community.interaction.bean;

/**
 * Event: a post was published.
 */
public class InteractionAddPostEventModel {
}
