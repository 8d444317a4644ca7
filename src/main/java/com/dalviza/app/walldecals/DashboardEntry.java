/*
 * Declares no members of its own; it marks ListEntry implementations that belong on the dashboard.
 */
package com.dalviza.app.walldecals;

public interface DashboardEntry
    extends ListEntry
{
}
