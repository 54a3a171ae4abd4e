package com.syvetor.basis.net.download.update;

import unnamed.TaskBuilder;

/** The install step of a download that shows its progress as a notification (JsBridgeApi.downloadWithNotification). */
public class NotificationInstallCreator extends TaskBuilder {
}
