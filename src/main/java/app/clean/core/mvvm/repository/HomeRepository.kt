package app.clean.core.mvvm.repository

/** The cleanup home's repository over its menu data. */
class HomeRepository(val data: app.cleanup.home.domain.HomeRepository)
