/*
 * 玩法剧情详情：首版只打开它，最简页面，显示页面名与带来的数据。
 */
package com.dramevik.app.ui.gameplay.activity;

import com.dramevik.app.ui.base.Base_PlainActivity;

/**
 * Adds nothing; it shows its class name and whatever extras it was opened with.
 */
public class Act_SceneDetails extends Base_PlainActivity {
}
