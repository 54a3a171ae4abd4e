package unnamed

class ShortcutUtils private constructor() : BaseUtils()
