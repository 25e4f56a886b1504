// Stand-in for the Easemob helpdesk kit's analytics hook (can't be had here): records nothing.
package com.easemob.helpdeskdemo.statistics;

public class MobclickAgent {
}
