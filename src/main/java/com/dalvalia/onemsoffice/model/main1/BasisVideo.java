package com.dalvalia.onemsoffice.model.main1;

/**
 * Basic video list answer.
 */
public class BasisVideo {
}
